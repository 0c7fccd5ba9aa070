package de.dalladex.eagle.websuite;

import java.util.Locale;

/** Adds the percentage given in a second field to the value of the
declared field */
public class DepencyAddPercent implements FormElementDepency {
	private FormElement elem1 = null;
	private FormElement elem2 = null;
	private float percent = 0;

/**
 Multiplies the value with the value from another field
 @param elem1 Source field
 @param elem2 Field with percentage rate
 */
	public DepencyAddPercent( FormElement elem1, FormElement elem2) {
		this.elem1 = elem1;
		this.elem2 = elem2;
	}

/** Calculates the value after the multiplication
 @param index Index that is actually rendered
 */
	public String getValue( int index) {
		try {
			float value = Float.parseFloat( elem1.getValue(index));
			float percent = Float.parseFloat( elem2.getValue(index));
			// Adds the rate to the value: 100 with 19 gives "119.00". Locale.US always gives a "."
			// separator and two decimals.
			return( String.format( Locale.US, "%.2f", value * (1+(percent/100)) ));
		}
		catch( Exception e) {
			// Any parse failure, including an empty or missing field, yields "0.00".
			return( "0.00");
		}
	}
}
