package de.dalladex.eagle.transform.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;

/**
Stores values in an associative array. If a key is used, the new
value will be added to the existing one.
*/
public class VarStorage extends HashMap {
/**
Use this class to store values that can be get and cumulated by its
names later on.
@see de.dalladex.eagle.engine.Mapping
@see de.dalladex.eagle.engine.Copy
*/
   public VarStorage() {}
	
	/**
	Adds the value <code>value</code> to the associative key <code>keyName</code>.
	*/
	public void inc(String keyName, Number value) {
		// A missing key starts at zero, so the first inc stores the value itself.
		Number oldValue = new Double(0);
		if (this.containsKey(keyName)) {
			oldValue = (Number)this.get(keyName);
		}
		// Totals are always stored as Double, whatever Number type came in.
		this.put(keyName, new Double(oldValue.doubleValue() + value.doubleValue()));
	}
	
	/**
	Adds the value <code>value</code> to the associative key <code>keyName</code>.
	The value object will be converted to a valid number type, so it may contain
	floating point and thousand digits.
	*/
	public void inc(String keyName, String value) {
		Number addValue = null;
		try {
			// DecimalFormat uses the default locale, so the accepted separators depend on it. With
			// a US locale "1,234.5" gives 1234.5. Text after a leading number is ignored.
			addValue = new DecimalFormat().parse(value);
		} catch (ParseException e) {
			System.out.println("\"" + value + "\" is not a number!");
			// A value that cannot be parsed leaves the total unchanged.
			return;
		}
	
		this.inc(keyName,addValue);
	}
	
/** for testing and classpath check only */
	public static void main(String args[]) {
		VarStorage store = new VarStorage();
		// The additions run in binary floating point, so the printed total may differ slightly
		// from 39.98.
		store.inc("betrag",new Double(19.98));
		store.inc("betrag",new Double(10.00));
		store.inc("betrag",new Double(10.0));
		System.out.println(store.get("betrag"));
	}
}
