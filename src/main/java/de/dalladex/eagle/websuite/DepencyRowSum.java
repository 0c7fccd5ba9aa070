package de.dalladex.eagle.websuite;

import java.util.Locale;

/** Calculates the sum of a element-group. The result will be shown in the field after the grou with index 0.
This means: In the grouped field there are to fields defined. The second field is calculated. */
public class DepencyRowSum implements FormElementDepency {
	private FormElement elem = null;

/**
 Sums up the values of a grouped field.
 @param elem Grouped field whose values are summed
 */
	public DepencyRowSum( FormElement elem) {
		this.elem = elem;
	}

/** Calculates the row sum of an element group.
 @param index Index that is actually rendered
 */
	public String getValue( int index) {
		float sum = 0;
		// Sums every row of the group; the index argument plays no part. Empty or non-numeric rows
		// count as zero.
		for(int i=0;i<elem.values.size();i++) {
            try {
			    sum += Float.parseFloat( elem.getValue(i));
            }
            // handle empty values
            catch( NumberFormatException e ) {
                /* for a group it is possible that a field in the middle
                 * is empty -> handle this here and don't produce a server error! */
            }
		}
		// For example, rows "1.5", "" and "2" give "3.50".
		return( String.format( Locale.US, "%.2f", sum ));
	}
}
