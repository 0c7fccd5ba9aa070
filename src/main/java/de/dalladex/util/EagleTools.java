package de.dalladex.util;

/** provide program sequences */
public class EagleTools {

  /**
	  * Replaces a string within a string with another string like commt <> comment
	  */
	public static final String replace( String source, String target, String replace ){
        if( source == null ){
            return( null );
        }
        int i = 0;
        // Stops once the index runs past the end or no further match is found.
        while( i >= 0 && i < source.length() ){
            i = source.indexOf( target, i );
            if( i >= 0 ){
                source = source.substring( 0, i )+replace+source.substring( i + target.length() );
                // Skipping past the inserted text prevents endless looping when the replacement
                // contains the target. An empty target would loop forever, since indexOf matches
                // at every position.
                i += replace.length();
            }
        }
        return( source );
    }

}
