package de.dalladex.eagle.websuite;

import java.util.Locale;

/** Multiplies two values of two declared fields. The values will be interpreted as float.
If a value cannot be interpreted as float, then the result is 0.00.
*/
public class DepencyMultiplication implements FormElementDepency {
	private FormElement elem1 = null;
	private FormElement elem2 = null;

/**
 Multiplies the value with the value from another field
 @param elem1 First factor field
 @param elem2 Second factor field
 */
     public DepencyMultiplication( FormElement elem1, FormElement elem2) {
		this.elem1 = elem1;
		this.elem2 = elem2;
	}

/** Calculates the product of both fields
 @param index Index that is actually rendered
 */
 	public String getValue( int index) {
		try {
			float val1 = Float.parseFloat( elem1.getValue(index));
			float val2 = Float.parseFloat( elem2.getValue(index));
			// For example, 3 and 2.5 give "7.50". Floats hold about seven significant digits, so
			// large products can be off in the cents.
			return( String.format( Locale.US, "%.2f", val1*val2 ));
		}
		catch( Exception e) {
			// Any parse failure, including an empty or missing field, yields "0.00".
			return( "0.00");
		}
	}
}
