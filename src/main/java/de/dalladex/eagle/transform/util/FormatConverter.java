/*
 * Converts date/time and numeric strings from one pattern to another with SimpleDateFormat and
 * DecimalFormat. When parsing fails, it prints a message and returns an empty string. Both numeric
 * conversions share one DecimalFormatSymbols instance, so a separator set through
 * setDecimalSeparator applies to every later numeric call on the same object.
 */
package de.dalladex.eagle.transform.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**Provides services to convert date, numeric and char formats
*/
public class FormatConverter
{

    protected DecimalFormatSymbols symbols = null;
    
    /**Creates a new instance of FormatConverter*/
    public FormatConverter( )
    {
        // The symbols come from a default DecimalFormat, so they start with the default locale's
        // separators.
        this.symbols = ( new DecimalFormat() ).getDecimalFormatSymbols();
    }

    /**Set the symbol for the decimal seperator
    *@param separator The symbol for the decimal seperator
    */
    public void setDecimalSeparator( String separator )
    {
        // Only the first character is used; an empty string makes charAt throw
        // StringIndexOutOfBoundsException.
        this.symbols.setDecimalSeparator( separator.charAt( 0 ) );
    }
    

    /**Convert a date/time from one format to another*/
    public String convertDateTime( String dateTime, String inFormat, String outFormat )
    {
	Date date = null;
	SimpleDateFormat formatter = new SimpleDateFormat( inFormat );
        try{
            date =  formatter.parse( dateTime );
        }catch( ParseException e ){
            System.out.println( "FormatConverter.convertDateTime: Error parsing given date/time.");
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
      	// The same formatter is reused for output by switching its pattern, e.g. "20000102" parsed
      	// with "yyyyMMdd" and formatted with "dd.MM.yy" gives "02.01.00".
      	formatter.applyPattern( outFormat );
        return( formatter.format( date ) );
    }

    
    /**Convert a numeric from one format to another*/
    public String convertNumeric( String numeric, String inFormat, String outFormat )
    {
	Number number = null;
	// Parsing uses the shared symbols, so the input must use the configured decimal separator.
	DecimalFormat formatter = new DecimalFormat( inFormat, this.symbols );
        try{
            number =  formatter.parse( numeric );
        }catch( ParseException e ){
            System.out.println( "FormatConverter.convertNumeric: Error parsing given numeric value.");
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        // applyPattern throws IllegalArgumentException on a malformed output pattern, which is
        // turned into an empty result here.
        try{
      	    formatter.applyPattern( outFormat );
        }catch( IllegalArgumentException ee ){
            System.out.println( "FormatConverter.convertNumeric: Error parsing given format pattern.");
            System.out.println( ee.getLocalizedMessage() );
            return( "" );
        }
        return( formatter.format( number) );
    }
    
    /**Convert a numeric from unspecified numeric to a given format*/
    public String convertNumeric( String numeric, String outFormat )
    {
	Double i = null;
        try{
            // Double parsing ignores the shared symbols and expects a dot as decimal point; only
            // the output uses the configured separator.
            i =  new Double( numeric );
        }catch( NumberFormatException e ){
            System.out.println( "FormatConverter.convertNumeric: Error parsing given numeric value.");
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        // Unlike the three-argument overload, an IllegalArgumentException from a malformed
        // outFormat propagates to the caller.
        DecimalFormat formatter = new DecimalFormat( outFormat, this.symbols );
        return( formatter.format( i) );
    }
    

    public static void main(String[] args) {
        FormatConverter formatConverter = new FormatConverter();
        System.out.println( formatConverter.convertDateTime( "20000102", "yyyyMMdd", "dd.MM.yy" ));
        // "5000" parsed with "####" yields 5000, which the zero-padded output pattern renders as
        // "005000.000" when the separator is a dot.
        System.out.println( formatConverter.convertNumeric( "5000", "####", "############000000.000" ));
        System.out.println( formatConverter.convertNumeric( "5", "#000;-s#000" ));
    }
}
