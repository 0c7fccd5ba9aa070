package de.dalladex.eagle.transform.util;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
A class for encapsulation system-specific access using - for example - 
core java classes that are not available on othe platforms and generate - thus -
a JIT error.
@see de.dalladex.eagle.engine.Literal
@see de.dalladex.eagle.engine.InputStreamXML
*/
public class SystemAccess extends GregorianCalendar {
   public SystemAccess() {}

	/**
	Returns the date and time as string.<br>
	SimpleDateFormat could be used for a formatting text.
	@see java.text.SimpleDateFormat
	*/
	public String getDateTime(String format) {
		// Get format for time
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		// getTime() is the moment this calendar was created, so repeated calls on one instance
		// format the same instant.
		return formatter.format(this.getTime());
	}
	
	public static void main(String args[]) {
		// "hh" is the 12-hour clock without an am/pm marker, so 14:05:09 prints as 020509.
		System.out.println(new SystemAccess().getDateTime("hhmmss"));
		System.out.println(new SystemAccess().getDateTime("yyyyMMdd"));
	}
}
